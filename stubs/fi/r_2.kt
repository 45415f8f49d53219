// Stand-in for a Guava future type as R8 renamed it (fi.r_2) inside an unserved SDK that shades Guava.
package fi

import com.google.common.util.concurrent.ListenableFuture

interface r_2 : ListenableFuture<Any?>
