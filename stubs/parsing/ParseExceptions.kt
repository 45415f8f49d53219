// Stands in for the Five ad SDK's ad-response parse exceptions (not served).
package parsing

import errors.ErrorCode

open class AdResponseParseException(val code: ErrorCode, cause: Throwable?) : Exception(code.name, cause)

class UnknownEnumValueException(code: ErrorCode, val value: Int) : AdResponseParseException(code, null)
