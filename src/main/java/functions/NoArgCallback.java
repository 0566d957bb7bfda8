package functions;

/** The no-argument, Unit-returning function type (Kotlin's () -> Unit) under the name the app's actions use. */
public interface NoArgCallback extends kotlin.jvm.functions.Function0<kotlin.Unit> {
}
