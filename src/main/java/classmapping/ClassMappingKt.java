package classmapping;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassMappingKt {
    /**
     * Returns the boxed class for a primitive KClass, for example int to Integer and void to Void.
     * Non-primitive classes come back unchanged. The cast throws ClassCastException if the KClass
     * is not a ClassContainer.
     */
    public static final <T> Class<T> javaObjectType(KClass<T> $this$javaObjectType) {
        Intrinsics.checkNotNullParameter($this$javaObjectType, "$this$javaObjectType");
        Class se = ((ClassBasedDeclarationContainer) $this$javaObjectType).getJClass();
        if (!se.isPrimitive()) {
            return se;
        } else {
            // Primitive types are mapped to their wrapper classes
            switch (se.getName()) {
                case "boolean":
                    se = Boolean.class;
                    break;
                case "char":
                    se = Character.class;
                    break;
                case "byte":
                    se = Byte.class;
                    break;
                case "short":
                    se = Short.class;
                    break;
                case "int":
                    se = Integer.class;
                    break;
                case "float":
                    se = Float.class;
                    break;
                case "long":
                    se = Long.class;
                    break;
                case "double":
                    se = Double.class;
                    break;
                case "void":
                    se = Void.class;
                    break;
            }

            return se;
        }
    }

    /**
     * Wraps a Java class as a KClass. A null receiver fails the parameter check.
     */
    public static final <T> KClass<T> kotlinClass(Class<T> $this$kotlin) {
        Intrinsics.checkNotNullParameter($this$kotlin, "$this$kotlin");
        return Reflection.getOrCreateKotlinClass($this$kotlin);
    }

}
