// Stand-in for the maker's client-side event log performance-test run session (com.netflix.cl.model.event.session.action.pft).
package com.netflix.cl.model.event.session.action.pft

import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.pft.RunType

/** The only caller passes null for testId, testName, label and note. */
class RunTest(
    private val testId: String?,
    private val testName: String?,
    private val runType: RunType?,
    private val runId: String?,
    private val scenario: String?,
    private val label: String?,
    private val note: String?,
) : Session()
