// Stand-in for the Moloco SDK's test-only marker annotation (Moloco is not served; its build opens
// the classes marked with it for mocking). It has no effect here.
package com.moloco.sdk.internal.error.crash

annotation class OpenForTest
