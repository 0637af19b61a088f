package com.zalnerix.common.entities.api.healthtest

/**
 * The tracing data of a health test, one entry per record.
 */
class DownloadTestData : ArrayList<DownloadTestDataItem>()
