package com.moloco.sdk;

import com.google.protobuf.u_2;
import com.google.protobuf.w_2;

public final class ObjectBuilderC extends u_2 {
   public ObjectBuilderC(w_2 defaultInstance) {
      super(defaultInstance);
   }
}
