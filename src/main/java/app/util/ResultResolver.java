/*
 * Maps a string and peer certificates to a list, or throws SSLPeerUnverifiedException.
 */
package app.util;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class ResultResolver {
    public abstract List resolve(String str, List peerCerts) throws SSLPeerUnverifiedException;
}
