/*
 * Holds one entry's data as mutable properties: a list of byte arrays, a second byte array, two
 * strings, a nullable string and three ints. Most reference properties follow one rule: the getter
 * throws UninitializedPropertyAccessException while the field is null, and the setter rejects
 * null. A caller must therefore set them before reading them. The ints start at 0, and tarih
 * starts as null.
 */
package com.dalvilia.Pojos.Actions;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadedMangaPojo {
    /**
     * Public, so code can assign null here directly without going through setResim; getResim then
     * throws instead of returning null.
     */
    public List<byte[]> resim;
    private int productID;
    public String productName;
    private int chapterID;
    public String bolumAdi;
    private int siraNo;
    /**
     * Unlike the other strings, tarih has no null check on either side: it starts as null,
     * setTarih accepts null, and getTarih may return null.
     */
    private String tarih;
    public byte[] kapakResmi;

    public final int getProductID() {
        return this.productID;
    }

    public final void setProductID(int productID) {
        this.productID = productID;
    }

    public final String getProductName() {
        String productName = this.productName;
        if (productName == null) {
            // Raised whenever the field is still null, whether it was never set or was nulled
            // through the public field; the property name goes into the message.
            Intrinsics.throwUninitializedPropertyAccessException("productName");
        }

        return productName;
    }

    public final void setProductName(String productName) {
        Intrinsics.checkNotNullParameter(productName, "<set-?>");
        this.productName = productName;
    }

    public final int getChapterID() {
        return this.chapterID;
    }

    public final void setChapterID(int chapterID) {
        this.chapterID = chapterID;
    }

    public final List<byte[]> getResim() {
        List<byte[]> resim = this.resim;
        if (resim == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resim");
        }

        return resim;
    }

    public final void setResim(List<byte[]> resim) {
        // The null check runs before the assignment, so a failed call leaves the old list in
        // place.
        Intrinsics.checkNotNullParameter(resim, "<set-?>");
        this.resim = resim;
    }

    public final String getBolumAdi() {
        String bolumAdi = this.bolumAdi;
        if (bolumAdi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bolumAdi");
        }

        return bolumAdi;
    }

    public final void setBolumAdi(String bolumAdi) {
        Intrinsics.checkNotNullParameter(bolumAdi, "<set-?>");
        this.bolumAdi = bolumAdi;
    }

    public final int getSiraNo() {
        return this.siraNo;
    }

    public final void setSiraNo(int siraNo) {
        this.siraNo = siraNo;
    }

    public final String getTarih() {
        return this.tarih;
    }

    public final void setTarih(String tarih) {
        this.tarih = tarih;
    }

    public final byte[] getKapakResmi() {
        byte[] kapakResmi = this.kapakResmi;
        if (kapakResmi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kapakResmi");
        }

        return kapakResmi;
    }

    public final void setKapakResmi(byte[] kapakResmi) {
        Intrinsics.checkNotNullParameter(kapakResmi, "<set-?>");
        this.kapakResmi = kapakResmi;
    }
}
