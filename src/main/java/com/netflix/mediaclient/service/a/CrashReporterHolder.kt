/*
 * Gives callers a crash reporter, using the held instance when there is one and the shared
 * CrashReporterImpl singleton otherwise.
 */
package com.netflix.mediaclient.service.a

class CrashReporterHolder {
    companion object {
        private var instance: CrashReporter? = null

        fun current(): CrashReporter? {
            return instance
        }

        /**
         * Never returns null, because a null held instance falls through to
         * CrashReporterImpl.instance.
         */
        fun orDefault(): CrashReporter {
            return when {
                current() != null -> {
                    current() as CrashReporter
                }
                else -> {
                    CrashReporterImpl.instance
                }
            }
        }

    }
}
