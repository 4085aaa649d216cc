// Stand-in for the Moloco SDK's internal ErrorReporter: SDK error reporter (reports nothing).
package com.moloco.sdk.internal.error

class ErrorReporter(val config: Any?, val errorApiService: com.moloco.sdk.internal.error.api.ErrorApiService) : ErrorReportingService
