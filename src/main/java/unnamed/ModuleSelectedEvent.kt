package unnamed

/** Asks the main screen to show a module. */
class ModuleSelectedEvent(val module: Module2)
