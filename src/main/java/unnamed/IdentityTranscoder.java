/*
 * Glide transcoder that returns its input resource unchanged, shared as a single untyped instance.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
   public static final IdentityTranscoder<?> IDENTITY = new IdentityTranscoder<>();

   public static <Z> ResourceTranscoder<Z, Z> get() {
      // One instance serves every Z because transcode never looks at the resource; the cast is
      // unchecked.
      return (ResourceTranscoder<Z, Z>)IDENTITY;
   }

   @Override
   public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
      return toTranscode;
   }
}
