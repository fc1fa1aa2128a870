package app.docs;

import java.io.Serializable;

/**
 * A row of MySignature: a saved signature image; pageNumber is its mySignId key.
 */
public final class MySignatureModel implements Serializable {
    public String uri;
    public int pageNumber;

    public MySignatureModel(String uri) {
        this.uri = uri;
    }
}
