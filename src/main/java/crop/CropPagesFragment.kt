/*
 * Gives app.crop.CropFragment the name CropPagesFragment in the crop package.
 */
package crop

typealias CropPagesFragment = app.crop.CropFragment
