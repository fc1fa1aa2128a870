package signature

import app.docs.PageImage
import app.geometry.CropVertices

/** The page's stored crop corners (PageImage.getVertices), or null when none are stored. */
fun PageImage.parseVertices(): CropVertices? = getVertices()
