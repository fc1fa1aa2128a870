package app.ui;

/** The app's static log facade under this name: see ui.Logger2. */
public class Logger2 extends ui.Logger2 {
}
