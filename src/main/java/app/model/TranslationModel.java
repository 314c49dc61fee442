package app.model;

import p.q.b.g;

/**
 * Language pair entry; fields are public and mutable, so changing one after insertion into a hash
 * set breaks lookup.
 */
public final class TranslationModel {

    public String desLag;
    public int fromFlag;

    public String fromCode;

    public ModelType modelType;

    public String srcLag;

    public String toCode;
    public int toFlag;

    public String translateFrom;

    public String translateTo;

    /**
     * Every string must be non-null, and the g.e calls throw at construction otherwise.
     */
    public TranslationModel(int i, String str, int i2, String str2, String str3, String str4, String str5, String str6) {
        g.e(str, "translateFrom");
        g.e(str2, "translateTo");
        g.e(str3, "fromCode");
        g.e(str4, "toCode");
        g.e(str5, "srcLag");
        g.e(str6, "desLag");
        this.fromFlag = i;
        this.translateFrom = str;
        this.toFlag = i2;
        this.translateTo = str2;
        this.fromCode = str3;
        this.toCode = str4;
        this.srcLag = str5;
        this.desLag = str6;
        // Always starts as EnumDictionary; it can be reassigned later.
        this.modelType = ModelType.EnumDictionary;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TranslationModel) {
                TranslationModel translationModel = (TranslationModel) obj;
                // modelType is excluded, so entries that differ only in type compare equal.
                if (this.fromFlag != translationModel.fromFlag || !g.a(this.translateFrom, translationModel.translateFrom) || this.toFlag != translationModel.toFlag || !g.a(this.translateTo, translationModel.translateTo) || !g.a(this.fromCode, translationModel.fromCode) || !g.a(this.toCode, translationModel.toCode) || !g.a(this.srcLag, translationModel.srcLag) || !g.a(this.desLag, translationModel.desLag)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each field is folded in as h = h*31 + field, in the same order as equals; null strings
        // count as 0.
        int i = this.fromFlag * 31;
        String str = this.translateFrom;
        int i2 = 0;
        int hashCode = (((i + (str != null ? str.hashCode() : 0)) * 31) + this.toFlag) * 31;
        String str2 = this.translateTo;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.fromCode;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.toCode;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.srcLag;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.desLag;
        if (str6 != null) {
            i2 = str6.hashCode();
        }
        return hashCode5 + i2;
    }

    @Override
    public String toString() {
        // The text label reads TranslationModelClass, which differs from the class name.
        StringBuilder o = new StringBuilder("TranslationModelClass(fromFlag=");
        o.append(this.fromFlag);
        o.append(", translateFrom=");
        o.append(this.translateFrom);
        o.append(", toFlag=");
        o.append(this.toFlag);
        o.append(", translateTo=");
        o.append(this.translateTo);
        o.append(", fromCode=");
        o.append(this.fromCode);
        o.append(", toCode=");
        o.append(this.toCode);
        o.append(", srcLag=");
        o.append(this.srcLag);
        o.append(", desLag=");
        return o.append(this.desLag).append(")").toString();
    }
}
