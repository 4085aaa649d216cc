// Stand-in for the Moloco SDK's internal ErrorApiService: error upload API.
package com.moloco.sdk.internal.error.api

class ErrorApiService(val simpleService: Any?, val persistentTransportStore: Any?)
