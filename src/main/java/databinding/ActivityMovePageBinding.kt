package databinding

/** The move screen's view binding (app.databinding.ActivityMovePageBinding). */
typealias ActivityMovePageBinding = app.databinding.ActivityMovePageBinding
