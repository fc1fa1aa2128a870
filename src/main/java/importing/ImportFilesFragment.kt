/*
 * Makes AllImagesFragment available under the importing package's name.
 */
package importing

typealias ImportFilesFragment = app.imagelist.AllImagesFragment
