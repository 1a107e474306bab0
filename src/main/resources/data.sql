INSERT IGNORE INTO smart_data_class (ds_cls_id, ds_cls_name, ds_cls_driver) VALUES (1, 'MariaDB', 'org.mariadb.jdbc.Driver');
