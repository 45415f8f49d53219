// Stands in for the Moloco native ad asset model (not served).
package com.moloco.sdk.internal.publisher.nativead.model

class e_2
