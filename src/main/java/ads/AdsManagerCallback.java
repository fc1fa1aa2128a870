package ads;

import nativead.DocumentEntity;

/**
 * A native ad handed back by the ad manager once loaded.
 */
public interface AdsManagerCallback extends DocumentEntity {
}
