package com.moloco.sdk.internal.error.crash.anr

/**
 * A parsed thread from an ANR trace. Carries the `at ...` frames of the thread; lines that
 * don't match the `at` pattern are ignored. The thread state is accepted but not kept.
 */
class ThreadSnapshot(
  val threadName: String,
  val threadId: Long,
  state: String,
  val frames: List<StackFrame>,
)
