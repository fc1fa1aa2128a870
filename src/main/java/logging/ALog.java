package logging;

/** The app's static log facade under this name: see ui.Logger2. */
public class ALog extends ui.Logger2 {
}
