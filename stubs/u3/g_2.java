package u3;

/** Stands in for the obfuscated Kotlin function type of OnBackPressedCallback's enabled-changed callback slot. */
public interface g_2 {
}
