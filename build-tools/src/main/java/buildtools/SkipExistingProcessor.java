/*
 * Sits between javac and the real annotation processors. init reads two comma-separated options
 * and builds one filtering Filer over the real one. It then starts each named delegate in one of
 * two ways: with a proxy environment that hands out that Filer, or with the real environment
 * followed by a reflective swap of its Filer fields. process forwards every round to each delegate
 * with only the annotations it declares. All delegates share the one delegates list and write
 * through the one SkippingFiler.
 */
package buildtools;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.Processor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.tools.Diagnostic;
import javax.tools.FileObject;
import javax.tools.JavaFileManager;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;

/**
 * Runs the annotation processors named in {@code -AskipExisting.delegates} and keeps them from
 * writing a source file for a class that the sources already hold (the tree checks in some
 * generated classes: ButterKnife bindings, Parceler wrappers). Such a write goes to a throw-away
 * file object instead. Processors named in {@code -AskipExisting.realEnv} are initialised with the
 * real environment (they need the compiler's own classes) and get the filtering Filer by reflection.
 */
public class SkipExistingProcessor extends AbstractProcessor {
  /**
   * Option keys as javac sees them, without the -A prefix; both hold comma-separated fully
   * qualified processor class names.
   */
  private static final String DELEGATES = "skipExisting.delegates";
  private static final String REAL_ENV = "skipExisting.realEnv";

  private List<Processor> delegates = List.of();

  @Override
  public Set<String> getSupportedOptions() {
    Set<String> options = new HashSet<>(Arrays.asList(DELEGATES, REAL_ENV));
    // Delegates' own options are merged in so javac recognises them; before init the list is empty
    // and only the two keys above are reported.
    for (Processor p : delegates) options.addAll(p.getSupportedOptions());
    return options;
  }

  @Override
  public Set<String> getSupportedAnnotationTypes() {
    return Set.of("*");
  }

  @Override
  public SourceVersion getSupportedSourceVersion() {
    return SourceVersion.latestSupported();
  }

  @Override
  public synchronized void init(ProcessingEnvironment env) {
    super.init(env);
    Set<String> realEnv = names(env.getOptions().get(REAL_ENV));
    Filer filer = new SkippingFiler(env);
    // Every call except getFiler goes straight to the real environment, so a delegate started with
    // the proxy still uses the compiler's element utilities and messager but writes through the
    // filtering Filer.
    ProcessingEnvironment wrapped = (ProcessingEnvironment) java.lang.reflect.Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class<?>[] {ProcessingEnvironment.class},
        (proxy, method, args) -> method.getName().equals("getFiler") ? filer : method.invoke(env, args));
    delegates = names(env.getOptions().get(DELEGATES)).stream().map(name -> {
      try {
        Processor p = (Processor) Class.forName(name).getDeclaredConstructor().newInstance();
        if (realEnv.contains(name)) {
          p.init(env);
          // The swap comes after init because a processor usually copies env.getFiler() into a
          // field there; overwriting that field afterwards redirects its later writes.
          swapFiler(p, p.getClass(), filer);
        } else {
          p.init(wrapped);
        }
        return p;
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("skipExisting: cannot start " + name, e);
      }
    }).collect(Collectors.toList());
  }

  @Override
  public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment round) {
    for (Processor p : delegates) {
      Set<String> supported = p.getSupportedAnnotationTypes();
      Set<TypeElement> mine = annotations.stream()
          .filter(a -> supported.contains("*") || supported.contains(a.getQualifiedName().toString()))
          .collect(Collectors.toCollection(LinkedHashSet::new));
      // The final round is always forwarded, even with nothing matching, so delegates can finish.
      // Example: round annotations {A, B} and a delegate supporting only B gives it {B}. Only the
      // lone "*" and exact qualified names match.
      if (!mine.isEmpty() || round.processingOver()) p.process(mine, round);
    }
    // Returning false claims nothing, so other processors in the build still see the same
    // annotations.
    return false;
  }

  private static Set<String> names(String list) {
    if (list == null || list.isBlank()) return Set.of();
    // Example: " a, b,,a " gives {a, b}, with entries trimmed, blanks dropped, duplicates removed
    // and first order kept.
    return Arrays.stream(list.split(",")).map(String::trim).filter(s -> !s.isEmpty())
        .collect(Collectors.toCollection(LinkedHashSet::new));
  }

  private static void swapFiler(Object target, Class<?> type, Filer filer) throws IllegalAccessException {
    // Walks from the delegate's class up to, but not including, Object, so Filer fields declared
    // in superclasses are replaced too; static fields are left alone.
    for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
      for (Field f : c.getDeclaredFields()) {
        if (Filer.class.isAssignableFrom(f.getType()) && !java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
          f.setAccessible(true);
          f.set(target, filer);
        }
      }
    }
  }

  /** A Filer that drops the sources of classes that already exist. */
  private static final class SkippingFiler implements Filer {
    private final ProcessingEnvironment env;
    private final Filer real;

    SkippingFiler(ProcessingEnvironment env) {
      this.env = env;
      this.real = env.getFiler();
    }

    @Override
    public JavaFileObject createSourceFile(CharSequence name, Element... originating) throws IOException {
      if (env.getElementUtils().getTypeElement(name) != null) {
        env.getMessager().printMessage(Diagnostic.Kind.NOTE, "skipExisting: keeping existing " + name);
        return new SimpleJavaFileObject(URI.create("string:///skipped/" + name.toString().replace('.', '/') + ".java"),
            JavaFileObject.Kind.SOURCE) {
          @Override
          public Writer openWriter() {
            return Writer.nullWriter();
          }

          @Override
          public OutputStream openOutputStream() {
            return OutputStream.nullOutputStream();
          }
        };
      }
      return real.createSourceFile(name, originating);
    }

    @Override
    public JavaFileObject createClassFile(CharSequence name, Element... originating) throws IOException {
      // Class files and resources pass through unfiltered; only source files are checked.
      return real.createClassFile(name, originating);
    }

    @Override
    public FileObject createResource(JavaFileManager.Location location, CharSequence pkg, CharSequence relativeName,
        Element... originating) throws IOException {
      return real.createResource(location, pkg, relativeName, originating);
    }

    @Override
    public FileObject getResource(JavaFileManager.Location location, CharSequence pkg, CharSequence relativeName)
        throws IOException {
      return real.getResource(location, pkg, relativeName);
    }
  }
}
