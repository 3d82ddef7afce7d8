/*
 * Declares an empty package-private class with no fields or methods.
 */
package run.photo.editor.skull.MitUtils.AdsGridServiceUtils;

class Placeholder {
}
