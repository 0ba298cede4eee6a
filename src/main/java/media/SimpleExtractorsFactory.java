/*
 * Meets the player library's ExtractorsFactory contract: the no-argument form returns a fixed set
 * from a library call, and the URI-and-headers form hands this factory to a library helper.
 */
package media;

import android.net.Uri;

import com.applovin.exoplayer2.e.Extractor;
import com.applovin.exoplayer2.e.ExtractorsFactory;
import com.applovin.exoplayer2.e.c0_2;

import java.util.Map;

public final class SimpleExtractorsFactory implements ExtractorsFactory {

    @Override
    public final Extractor[] createExtractors() {
        return com.applovin.exoplayer2.e.a.a_2.e();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return c0_2.a(this, uri, responseHeaders);
    }
}
