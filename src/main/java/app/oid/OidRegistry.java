/*
 * Holds six dotted object identifier strings, each wrapped in a TileBounds constant; as interface
 * fields they are implicitly public, static and final.
 */
package app.oid;

import asn12.TileBounds;

public interface OidRegistry {

    TileBounds policyOid = new TileBounds("1.2.392.200011.61.1.1.1.2");

    TileBounds hashOid = new TileBounds("1.2.392.200011.61.1.1.1.3");

    TileBounds signatureOid = new TileBounds("1.2.392.200011.61.1.1.1.4");
    TileBounds timestampOid = new TileBounds("1.2.392.200011.61.1.1.3.2");

    TileBounds extensionOid = new TileBounds("1.2.392.200011.61.1.1.3.3");
    TileBounds keyOid = new TileBounds("1.2.392.200011.61.1.1.3.4");
}
