/*
 * A value holder for a language pair. It keeps an int flag, a label and a code for each side, plus
 * srcLag and desLag strings. The constructor passes each of the six string arguments to g.e
 * together with its parameter name. It then sets modelType to EnumDictionary. equals and hashCode
 * cover the eight constructor fields but not modelType. Two instances that differ only in a
 * reassigned modelType therefore compare equal and share a hash.
 */
package app.model;

import p.q.b.g;

public final class TranslationModel {

    public String desLag;
    public int fromFlag;

    public String fromCode;

    /**
     * This field is public and mutable. It is set only by the constructor shown here.
     */
    public ModelType modelType;

    public String srcLag;

    public String toCode;
    public int toFlag;

    public String translateFrom;

    public String translateTo;

    public TranslationModel(int fromFlag, String translateFrom, int toFlag, String translateTo, String fromCode, String toCode, String srcLag, String desLag) {
        g.e(translateFrom, "translateFrom");
        g.e(translateTo, "translateTo");
        g.e(fromCode, "fromCode");
        g.e(toCode, "toCode");
        g.e(srcLag, "srcLag");
        g.e(desLag, "desLag");
        this.fromFlag = fromFlag;
        this.translateFrom = translateFrom;
        this.toFlag = toFlag;
        this.translateTo = translateTo;
        this.fromCode = fromCode;
        this.toCode = toCode;
        this.srcLag = srcLag;
        this.desLag = desLag;
        // No argument sets modelType; every constructed instance starts as EnumDictionary.
        this.modelType = ModelType.EnumDictionary;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TranslationModel) {
                TranslationModel translationModel = (TranslationModel) obj;
                // The fields are compared in declaration order and the check stops at the first
                // mismatch. The int flags are compared with !=, and the strings through g.a.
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
        // The eight fields are folded with a factor of 31, in the same order as equals. The ints
        // are added directly. For example, fromFlag 1 starts the chain at 31 before
        // translateFrom's hash is added.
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
        // A null string adds 0, consistent with the null handling in equals.
        if (str6 != null) {
            i2 = str6.hashCode();
        }
        return hashCode5 + i2;
    }

    @Override
    public String toString() {
        // The printed label reads TranslationModelClass. It lists the fields in constructor order
        // and leaves out modelType.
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
