<?xml version="1.0" encoding="UTF-8"?>
<tileset version="1.10" name="bloques" tilewidth="16" tileheight="16" tilecount="4" columns="4">
 <image source="bloques.png" width="64" height="16"/>
 <tile id="1">
  <properties>
   <property name="tipo" value="spike"/>
  </properties>
 </tile>
 <tile id="2">
  <properties>
   <property name="tipo" value="heart"/>
  </properties>
 </tile>
 <tile id="3">
  <properties>
   <property name="tipo" value="portal"/>
  </properties>
 </tile>
</tileset>
