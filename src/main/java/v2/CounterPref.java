package v2;

/** The filter screen companion's type, as its Java helpers name it. */
public class CounterPref extends app.prefs.CounterPref {
}
