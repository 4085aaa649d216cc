// Stand-in for the Moloco SDK's internal DefaultCrashFilter: crash filter that keeps the SDK's own crashes.
package com.moloco.sdk.internal.error.crash.filters;

public class DefaultCrashFilter {
}
