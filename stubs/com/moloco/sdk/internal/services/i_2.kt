// Stands in for the Moloco SDK's (not served) time provider service, R8 name services.i_2: a type
// only (app.util2.ResourceHolder's ILRD scheduler, kind 3, keeps it).
package com.moloco.sdk.internal.services

open class i_2
