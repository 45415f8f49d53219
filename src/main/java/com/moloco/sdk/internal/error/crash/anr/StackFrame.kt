package com.moloco.sdk.internal.error.crash.anr

/**
 * A parsed `at ...` frame from an ANR thread dump.
 */
class StackFrame(
  val className: String,
  val methodName: String,
  val fileName: String?,
  val lineNumber: Int?,
)
