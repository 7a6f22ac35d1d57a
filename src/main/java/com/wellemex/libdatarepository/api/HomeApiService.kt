package com.wellemex.libdatarepository.api

/** The backend's home calls; the screens here make none yet. */
interface HomeApiService
