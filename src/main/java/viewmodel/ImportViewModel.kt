package viewmodel

import app.wallpaper.viewmodel.BaseViewModel

/**
 * Holds the Create tab's permission requests, so that they are disposed with the tab.
 */
class ImportViewModel : BaseViewModel()
