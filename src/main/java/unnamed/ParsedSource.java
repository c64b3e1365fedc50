/*
 * Builds a ParsedData from a URI string or a stream and keeps the latest one in a shared instance
 * for getSource, which returns null until a parse succeeds. A failed parse throws ParseFailure
 * and, because the field is assigned only after construction returns, leaves the earlier result in
 * place.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;

/**
 * 单例：从 URI 或输入流解析得到数据
 */
public class ParsedSource implements DataSource {
    public volatile static ParsedSource instance;
    public ParsedData source;

    public static DataSource getInstance() {
        if (instance == null) {
            synchronized (ParsedSource.class) {
                // The inner test stops two callers that both saw null from each creating an
                // instance.
                if (instance == null) {
                    instance = new ParsedSource();
                }
            }
        }

        return instance;
    }

    @Override
    public ParsedData getSource() {
        return source;
    }

    @Override
    public void parseUri(String uri) throws ParseFailure {
        try {
            source = new ParsedData(Uri.parse(uri));
        } catch (Exception e) {
            throw new ParseFailure(e);
        }
    }

    @Override
    public void parseStream(InputStream stream) throws ParseFailure {
        try {
            source = new ParsedData(stream);
        } catch (Exception e) {
            throw new ParseFailure(e);
        }
    }
}
