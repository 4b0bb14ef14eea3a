# Run by mvn: Capacitor and AndroidX classes, the resource APK and R classes.
set -e
npm ci
c=node_modules/@capacitor/android/capacitor/src/main
t=target
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.3 -DoutputDirectory=$t
java -jar $t/ivy-2.5.3.jar -ivy ivy.xml -retrieve "$t/lib/[artifact]-[revision].[ext]"
mkdir -p $t/gen $t/classes $t/aar
cp -r $c/java/. $t/gen
s=(-S $c/res)
p=
for a in $t/lib/*.aar; do
  d=$t/aar/$(basename $a)
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d $t/classes
  v=$d/res/values/values.xml
  if [ -f $v ]; then
    sed -i -e 's/<id name=/<item type="id" name=/' -e '/lStar/d' $v
    s+=(-S $d/res)
  fi
  p=$p:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
for j in $t/lib/*.jar; do unzip -qo $j -d $t/classes; done
aapt package -f -I /usr/share/android-framework-res/framework-res.apk -M src/main/AndroidManifest.xml \
  --auto-add-overlay "${s[@]}" -A $c/assets -A src/main/assets -F $t/app.apk \
  -m -J $t/gen --custom-package com.getcapacitor.android --extra-packages ${p#:}
