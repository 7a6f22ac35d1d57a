package com.wellemex.libdatarepository.api

/** The backend's user calls; login and user info go through ResourceApiService. */
interface UserApiService
