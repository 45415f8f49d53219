// Stand-in for the Pangle (ByteDance) SDK's video cache session type (not served); app.callbacks3.StateListener
// names it only as the client its callbacks report on.
package com.bykv.vk.openvk.kgy.kgy.kgy.rz;

public class c_2 {
}
