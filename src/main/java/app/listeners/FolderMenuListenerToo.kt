package app.listeners

/**
 * The folder toolbar's menu (sort, search, create a subfolder): MultiTargetHandler's menu branch,
 * built as (fragment, 18, scope).
 */
typealias FolderMenuListenerToo = app.dispatch3.MultiTargetHandler
