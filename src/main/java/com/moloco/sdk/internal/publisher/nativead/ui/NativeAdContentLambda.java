/*
 * One Function2 class serves three render paths chosen by kind. Kind 0 calls the wrapped content
 * with a modifier built from y0.h_2.a and the value 6. Kind 1 wraps a new kind-0 instance over the
 * same content and hands it to yo.a_2.a. Any other kind calls the content with only the composer
 * and 0. When the second argument's low two bits equal 2 and composer.x() returns true, each path
 * calls composer.I() instead of the content.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import d0.j0_2;

import m0.o_2;

import yq.z_2;

public final class NativeAdContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final u0.d_2 content;

    public NativeAdContentLambda(u0.d_2 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        u0.d_2 lambda = this.content;
        switch (kind) {
            case 0:
                o_2 composer = (o_2) obj;
                // For example, a second argument of 6 gives 6 & 3 = 2, so the content runs only if
                // composer.x() is false, while 0 or 1 always runs it.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
                    y0.j_2 modifier = j0_2.a(y0.h_2.a);
                    Integer changed = 6;
                    lambda.invoke(modifier, composer, changed);
                } else {
                    composer.I();
                }
                return z_2.a;
            case 1:
                o_2 composer1 = (o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer1.x()) {
                    // The inner instance is built with kind 0, so when it is invoked it reaches
                    // the first case with the same content.
                    yo.a_2.a(null, null, null, u0.e_2.b(composer1, -964093233, new NativeAdContentLambda(lambda, 0)), composer1, 3072, 7);
                } else {
                    composer1.I();
                }
                return z_2.a;

            default:
                o_2 composer2 = (o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.x()) {
                    Integer changed2 = 0;
                    lambda.invoke(composer2, changed2);
                } else {
                    composer2.I();
                }
                return z_2.a;
        }
    }
}
