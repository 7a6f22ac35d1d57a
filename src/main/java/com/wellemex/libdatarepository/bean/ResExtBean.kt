package com.wellemex.libdatarepository.bean

/** Parsed from the backend; the screens here read none of its fields. */
class ResExtBean
