package functions;

/** The no-argument function type (Kotlin's Function0) under the name the app's callbacks use. */
public interface ActionCallback extends kotlin.jvm.functions.Function0<Object> {
}
