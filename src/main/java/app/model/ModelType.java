/*
 * A two-value tag. TranslationModel's constructor sets every new instance to EnumDictionary.
 */
package app.model;

public enum ModelType {
    ADs,
    EnumDictionary
}
