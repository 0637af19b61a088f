#!/bin/bash
# Lists javac's errors for every Java file, even while Kotlin does not compile yet (run after
# `mvn compile -Dpending.file=/dev/null`, which lays the sources and the libraries into target/).
cd "$(dirname "$0")/.."
cp=$(mvn -q -o dependency:build-classpath -Dmdep.outputFile=/dev/stdout 2>/dev/null)
find target/src stubs target/generated-sources/r -name '*.java' > target/java-sources.txt
javac -nowarn -Xmaxerrs 100000 -proc:none -d target/javac-check -cp "target/classes:$cp" \
  -sourcepath target/src:stubs:target/generated-sources/r @target/java-sources.txt
