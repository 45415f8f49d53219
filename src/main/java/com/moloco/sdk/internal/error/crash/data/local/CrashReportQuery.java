/*
 * Callable that reads crash report rows through one query object and maps them to
 * CrashReportEntity values. Kind 0 returns the entity built from the first row, or null when there
 * is none. Any other kind returns an ArrayList with one entity per row, in cursor order. Both
 * paths pass nine column names to c_2.B, use the returned ints as column positions, and in finally
 * close the cursor and call c() on the query.
 */
package com.moloco.sdk.internal.error.crash.data.local;

import android.database.Cursor;

import app.task.p0_2;

import com.moloco.sdk.internal.publisher.ViewFinder;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CrashReportQuery implements Callable {
    /**
     * 0 selects the single-row read, and every other value selects the list read.
     */
    public final int kind;
    public final InlineInstallLauncher this$0;
    /**
     * Query object passed to ViewFinder.queryCursor. Its c() is called after the cursor is closed,
     * on both success and failure.
     */
    public final p0_2 val$_statement;

    public CrashReportQuery(InlineInstallLauncher inlineInstallLauncher, p0_2 roomSqlQuery, int i) {
        this.kind = i;
        this.this$0 = inlineInstallLauncher;
        this.val$_statement = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                CrashReportDb_Impl __db = (CrashReportDb_Impl) this.this$0.installer;
                p0_2 _statement = this.val$_statement;
                Cursor _cursor = ViewFinder.queryCursor(__db, _statement);
                try {
                    // The ints obtained here are reused as the column positions for every read
                    // below, so each is computed once per call, not once per row.
                    int _cursorIndexOfId = android.support.v4.media.session.c_2.B(_cursor, "id");
                    int _cursorIndexOfEventId = android.support.v4.media.session.c_2.B(_cursor, "event_id");
                    int _cursorIndexOfReportJson = android.support.v4.media.session.c_2.B(_cursor, "report_json");
                    int _cursorIndexOfCrashAppVersion = android.support.v4.media.session.c_2.B(_cursor, "crash_app_version");
                    int _cursorIndexOfReportingUrl = android.support.v4.media.session.c_2.B(_cursor, "reporting_url");
                    int _cursorIndexOfCrashTimestampMs = android.support.v4.media.session.c_2.B(_cursor, "crash_timestamp_ms");
                    int _cursorIndexOfAttemptCount = android.support.v4.media.session.c_2.B(_cursor, "attempt_count");
                    int _cursorIndexOfNotBeforeMs = android.support.v4.media.session.c_2.B(_cursor, "not_before_ms");
                    int _cursorIndexOfCreatedAtMs = android.support.v4.media.session.c_2.B(_cursor, "created_at_ms");
                    CrashReportEntity crashReportEntity = null;
                    // moveToFirst returns false on an empty result, which leaves crashReportEntity
                    // null. With several rows only the first is mapped and the rest are ignored.
                    if (_cursor.moveToFirst()) {
                        long j = _cursor.getLong(_cursorIndexOfId);
                        // The four text columns are checked with isNull so that SQL NULL becomes a
                        // Java null. The numeric columns are read with no such check.
                        String string = _cursor.isNull(_cursorIndexOfEventId) ? null : _cursor.getString(_cursorIndexOfEventId);
                        String string2 = _cursor.isNull(_cursorIndexOfReportJson) ? null : _cursor.getString(_cursorIndexOfReportJson);
                        String string3 = _cursor.isNull(_cursorIndexOfCrashAppVersion) ? null : _cursor.getString(_cursorIndexOfCrashAppVersion);
                        String string4 = _cursor.isNull(_cursorIndexOfReportingUrl) ? null : _cursor.getString(_cursorIndexOfReportingUrl);
                        long _tmpCrashTimestampMs = _cursor.getLong(_cursorIndexOfCrashTimestampMs);
                        int _tmpAttemptCount = _cursor.getInt(_cursorIndexOfAttemptCount);
                        long _tmpNotBeforeMs = _cursor.getLong(_cursorIndexOfNotBeforeMs);
                        long _tmpCreatedAtMs = _cursor.getLong(_cursorIndexOfCreatedAtMs);
                        // Example: a first row with id 7, attempt_count 2 and a NULL reporting_url
                        // gives an entity with id 7, attempt count 2 and a null reporting URL
                        // argument.
                        crashReportEntity = new CrashReportEntity(j, string, string2, string3, string4, _tmpCrashTimestampMs, _tmpAttemptCount, _tmpNotBeforeMs, _tmpCreatedAtMs);
                    }
                    return crashReportEntity;
                } finally {
                    _cursor.close();
                    _statement.c();
                }
            default:
                CrashReportDb_Impl __db2 = (CrashReportDb_Impl) this.this$0.installer;
                p0_2 _statement2 = this.val$_statement;
                Cursor _cursor2 = ViewFinder.queryCursor(__db2, _statement2);
                try {
                    int _cursorIndexOfId2 = android.support.v4.media.session.c_2.B(_cursor2, "id");
                    int _cursorIndexOfEventId2 = android.support.v4.media.session.c_2.B(_cursor2, "event_id");
                    int _cursorIndexOfReportJson2 = android.support.v4.media.session.c_2.B(_cursor2, "report_json");
                    int _cursorIndexOfCrashAppVersion2 = android.support.v4.media.session.c_2.B(_cursor2, "crash_app_version");
                    int _cursorIndexOfReportingUrl2 = android.support.v4.media.session.c_2.B(_cursor2, "reporting_url");
                    int _cursorIndexOfCrashTimestampMs2 = android.support.v4.media.session.c_2.B(_cursor2, "crash_timestamp_ms");
                    int _cursorIndexOfAttemptCount2 = android.support.v4.media.session.c_2.B(_cursor2, "attempt_count");
                    int _cursorIndexOfNotBeforeMs2 = android.support.v4.media.session.c_2.B(_cursor2, "not_before_ms");
                    int _cursorIndexOfCreatedAtMs2 = android.support.v4.media.session.c_2.B(_cursor2, "created_at_ms");
                    // getCount sizes the list up front. For an empty result this is 0, and the
                    // method returns an empty list rather than null.
                    ArrayList arrayList = new ArrayList(_cursor2.getCount());
                    // A newly returned cursor sits before the first row, so moveToNext visits
                    // every row once. Three rows yield a list of three entities in cursor order.
                    while (_cursor2.moveToNext()) {
                        long _tmpId = _cursor2.getLong(_cursorIndexOfId2);
                        String _tmpEventId = _cursor2.isNull(_cursorIndexOfEventId2) ? null : _cursor2.getString(_cursorIndexOfEventId2);
                        String _tmpReportJson = _cursor2.isNull(_cursorIndexOfReportJson2) ? null : _cursor2.getString(_cursorIndexOfReportJson2);
                        String _tmpCrashAppVersion = _cursor2.isNull(_cursorIndexOfCrashAppVersion2) ? null : _cursor2.getString(_cursorIndexOfCrashAppVersion2);
                        String _tmpReportingUrl = _cursor2.isNull(_cursorIndexOfReportingUrl2) ? null : _cursor2.getString(_cursorIndexOfReportingUrl2);
                        long _tmpCrashTimestampMs2 = _cursor2.getLong(_cursorIndexOfCrashTimestampMs2);
                        int _tmpAttemptCount2 = _cursor2.getInt(_cursorIndexOfAttemptCount2);
                        long _tmpNotBeforeMs2 = _cursor2.getLong(_cursorIndexOfNotBeforeMs2);
                        long _tmpCreatedAtMs2 = _cursor2.getLong(_cursorIndexOfCreatedAtMs2);
                        arrayList.add(new CrashReportEntity(_tmpId, _tmpEventId, _tmpReportJson, _tmpCrashAppVersion, _tmpReportingUrl, _tmpCrashTimestampMs2, _tmpAttemptCount2, _tmpNotBeforeMs2, _tmpCreatedAtMs2));
                    }
                    return arrayList;
                } finally {
                    // Same cleanup as the single-row path: the cursor is closed first, then the
                    // query's c() is called, on every exit from the try.
                    _cursor2.close();
                    _statement2.c();
                }
        }
    }
}
