// Stands in for the Moloco SDK's (not served) custom user-event builder service, R8 name
// services.events.c_2: a type only (app.util2.ResourceHolder kind 7 hands it to the click trackers).
package com.moloco.sdk.internal.services.events

interface c_2
