package net.lorralin;

import java.io.IOException;

import okhttp3.Response;

/**
 * Gets either a call's IOException on failure or its Response.
 */
public interface Callback {
    void onFailure(Call call, IOException iOException);

    void onResponse(Call call, Response response);
}
