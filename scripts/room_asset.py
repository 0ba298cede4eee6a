# Writes src/main/assets/database/pixel_art_gp_room_data.db, the database that DBDataManager is
# created from: the tables of DBDataManager_Impl.kt's CREATE statements, Room's identity row and
# version 2, with no rows (the content comes from the server). Run from the project's root.
import os, re, sqlite3

src = open('src/main/java/com/calvofen/by/wallpaper/module_api/room/DBDataManager_Impl.kt').read()
out = 'src/main/assets/database/pixel_art_gp_room_data.db'
os.makedirs(os.path.dirname(out), exist_ok=True)
if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
for sql in re.findall(r'"(CREATE TABLE [^"]*)"', src):
    db.execute(sql)
db.execute('CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)')
db.execute('INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)',
           re.findall(r'IDENTITY_HASH = "(\w+)"', src))
db.execute('PRAGMA user_version = 2')
db.commit()
db.close()
