package model

/** One event of a Google holiday calendar's JSON (summary, description, start.date), as TorriLinViewModel reads it. */
typealias AdEventInfo = org.json.JSONObject
